/*
 * An empty interface: implementers need no methods and gain none.
 */
package listeners;

public interface LoyaltyPackClickListener {
}
