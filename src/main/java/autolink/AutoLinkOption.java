/*
 * Holds the Linkify mask and a config for the autolink step, and acts as a one-field Scala product
 * whose equality, hash and product view all see only linkMask, so two options with the same mask
 * and different configs are equal.
 */
package autolink;

import app.helpers.SdkHelper;

import app.misc.MultiKindHolder;

import hashing.Hashing;

import scala.collection.Iterator;
import scala.runtime.ScalaRunTime;

import scala.Product;

import java.io.Serializable;

public final class AutoLinkOption implements Product, Serializable {

    public final int linkMask;

    public final MultiKindHolder config;

    public AutoLinkOption(MultiKindHolder config, int linkMask) {
        this.linkMask = linkMask;
        // Throws NullPointerException when config is null.
        config.getClass();
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AutoLinkOption) {
                AutoLinkOption other = (AutoLinkOption) obj;
                return this.linkMask == other.linkMask;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Iterator productIterator() {
        return ScalaRunTime.typedProductIterator(this);
    }

    @Override
    public final boolean canEqual(Object that) {
        return that instanceof AutoLinkOption;
    }

    @Override
    public final int productArity() {
        // Only linkMask is counted, so index 0 is the one valid element.
        return 1;
    }

    @Override
    public final Object productElement(int index) {
        switch (index) {
            case 0: return linkMask;
            default: throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
        }
    }

    @Override
    public final String productPrefix() {
        return "AutoLink";
    }

    @Override
    public final String toString() {
        return SdkHelper.formatSignature(this);
    }

    @Override
    public final int hashCode() {
        // Fixed seed; the hash mixes in linkMask alone and is finalized with the arity of 1,
        // matching equals.
        int seed = -889275714;
        seed = Hashing.mix(seed, linkMask);
        
        return Hashing.finalizeHash(seed, 1);
    }

}
