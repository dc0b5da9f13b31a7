// Stand-in for the product of the minified library factory O.u_2 (not served under this name).
package O;

public interface t_2 {
}
