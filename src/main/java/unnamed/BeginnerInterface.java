package unnamed;

public interface BeginnerInterface {
    public static final qj DEFAULT = new qj();
    public static final boolean defaultDnsChecked = checkDefaultDns();

    // Ensures the default DNS instance is not null.
    static boolean checkDefaultDns() {
        jy0.k(rv0.a, "defaultDns");
        return true;
    }

    xb create(lk3 target, qi3 reply);
}
