/*
 * Empty interface that HiltContextListener casts the wallet activity's component to.
 */
package app.wallet;

public interface WalletNriComponent {
}
