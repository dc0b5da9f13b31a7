// Stand-in for Firebase Auth's copies of Tink's keyset classes that share the minified name l_2 (firebase-auth is
// not served); kind says which, each handing on to Tink:
//   6 a keyset reader of the default shared preferences (SharedPrefKeysetReader): q() the stored bytes;
//   7 a keyset writer there (SharedPrefKeysetWriter) and 3 one to a stream (BinaryKeysetWriter): p() writes;
//   0 a keyset handle (KeysetHandle), b its keyset: w() writes it encrypted, x() writes its public part, l() the
//     public handle, u() the hybrid-decrypt primitive, y() reads an encrypted one;
//   1 an Android keyset manager (AndroidKeysetManager), built from the app's keyset builder: k() the handle.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.crypto.tink.BinaryKeysetWriter;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeysetWriter;
import com.google.crypto.tink.integration.android.SharedPrefKeysetReader;
import com.google.crypto.tink.integration.android.SharedPrefKeysetWriter;
import com.google.crypto.tink.subtle.Hex;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

public final class l_2 {
    private final int kind;
    private final Object target;
    private Context context;
    private String name;
    public Object b;

    public l_2(Context context, String name, int kind) {
        this.kind = kind;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.target = kind == 7 ? new SharedPrefKeysetWriter(this.context, name, null) : null;
    }

    public l_2(OutputStream output, int kind) {
        this.kind = kind;
        this.target = BinaryKeysetWriter.withOutputStream(output);
    }

    l_2(KeysetHandle handle) {
        this.kind = 0;
        this.target = handle;
        this.b = new a2_2(CleartextKeysetHandle.getKeyset(handle));
    }

    /** builder is the app's keyset builder; its public settings field holds the X_2 keyset manager it built. */
    public l_2(Object builder) {
        this.kind = 1;
        try {
            this.target = builder.getClass().getField("settings").get(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a keyset builder", e);
        }
    }

    /** The hex value stored under the keyset name, decoded; a missing value is a FileNotFoundException. */
    public byte[] q() throws CharConversionException, FileNotFoundException {
        String hex = PreferenceManager.getDefaultSharedPreferences(context).getString(name, null);
        if (hex == null) {
            throw new FileNotFoundException("can't read keyset; the pref value " + name + " does not exist");
        }
        try {
            return Hex.decode(hex);
        } catch (IllegalArgumentException e) {
            throw new CharConversionException("can't read keyset; the pref value " + name + " is not a valid hex string");
        }
    }

    public void p(a2_2 keyset) throws IOException {
        ((KeysetWriter) target).write(keyset.keyset);
    }

    public void w(l_2 writer, l0_2 masterKey) throws GeneralSecurityException, IOException {
        ((KeysetHandle) target).write((KeysetWriter) writer.target, masterKey.aead);
    }

    public void x(l_2 writer) throws GeneralSecurityException, IOException {
        ((KeysetHandle) target).writeNoSecret((KeysetWriter) writer.target);
    }

    public l_2 l() throws GeneralSecurityException {
        return new l_2(((KeysetHandle) target).getPublicKeysetHandle());
    }

    public S_2 u() throws GeneralSecurityException {
        return new S_2(((KeysetHandle) target).getPrimitive(HybridDecrypt.class));
    }

    public synchronized l_2 k() throws GeneralSecurityException {
        return ((X_2) target).b();
    }

    /** Reads the reader's keyset, encrypted with masterKey; unreadable data is a zzaae. */
    public static l_2 y(l_2 reader, l0_2 masterKey)
            throws GeneralSecurityException, zzaae, CharConversionException, FileNotFoundException {
        try {
            return new l_2(KeysetHandle.read(new SharedPrefKeysetReader(reader.context, reader.name, null), masterKey.aead));
        } catch (CharConversionException | FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            zzaae error = new zzaae(e.getMessage());
            error.initCause(e);
            throw error;
        }
    }
}
