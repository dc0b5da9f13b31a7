package scopes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

/**
 * A scope that looks up member descriptors by name.
 */
public interface MemberScope {

    /**
     * Returns the variables with the given name.
     *
     * @param name            the name of the variables
     * @param location        the lookup location which is requesting the member
     * @return the variables with the given name
     */
    Collection getVariables(Name name, LookupLocation location);

    /**
     * Returns a collection of names of the variables in this scope.
     */
    Set variableNames();

    /**
     * Returns the functions with the given name.
     *
     * @param name            the name of a function
     * @param location        the lookup location which is requesting the member
     * @return a collection of functions
     */
    Collection getFunctions(Name name, LookupLocation location);

    /**
     * Returns a collection of names of the functions in this scope.
     */
    Set functionNames();


    /**
     * Returns the names of the classifiers in this scope.
     */
    Set classifierNames();

    /**
     * Adds the descriptors contained in this scope to the given collection.
     *
     * @param objects    the collection the descriptors are added to
     * @param kindFilter the filter used to return only specific kinds of descriptors
     * @param nameFilter the filter used to return only specific names
     * @param location   the lookup location which is requesting all the descriptors
     */
    void collectDescriptors(ArrayList objects, DescriptorKindFilter kindFilter, Function1 nameFilter, LookupLocation location);

    /**
     * Looks up a type alias by name; unlike the other lookups it takes no lookup location.
     */
    TypeAliasDescriptor getTypeAlias(Name name);

}
