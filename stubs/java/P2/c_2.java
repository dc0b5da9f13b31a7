// Stand-in for Play Core's split-install data source (feature-delivery's splitinstall.internal.zzb, package-private there):
// zza() is the size in bytes, f(...) feeds the bytes [offset, offset + size) to every digest.
package P2;

import java.io.IOException;
import java.security.MessageDigest;

public interface c_2 {
    long zza();

    void f(MessageDigest[] digests, long offset, int size) throws IOException;
}
