// Stand-in for a minified library factory (not served under this name): t(config) builds the product for a configuration.
package O;

public interface u_2 {
    t_2 t(B_2 config);
}
