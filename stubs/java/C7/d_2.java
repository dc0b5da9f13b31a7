// Stand-in for Instabug's chat (minified; instabug is not served): b its id, d its messages (C7.k), e its state.
package C7;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public String b;
    public List<Object> d = new ArrayList<>();
    public b_2 e;
}
