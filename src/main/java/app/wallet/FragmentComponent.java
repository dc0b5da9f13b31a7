package app.wallet;

/**
 * Component type that BaseHiltFragment casts to when injecting WalletRechargeFragment. It declares no members.
 */
public interface FragmentComponent {
}
