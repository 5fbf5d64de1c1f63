// Stand-in for the payment channel of the health-report service: the code names none, and a billing
// service can't be had here. Every payment answers unpaid. A test alone may install, from its own
// code, a channel that answers otherwise.
package billing;

public final class Billing {

    /** Pays an order of the given price; true when it is paid. */
    public interface Channel {
        boolean pay(String order, String price);
    }

    private static Channel channel = (order, price) -> false;

    private Billing() {
    }

    public static boolean pay(String order, String price) {
        return channel.pay(order, price);
    }

    public static void setChannel(Channel payChannel) {
        channel = payChannel;
    }
}
