// Stand-in for the configuration handed to the minified library factory O.u_2 (not served under this name).
package O;

public class B_2 {
}
