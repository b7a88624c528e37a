// Stand-in for the system SDK's payment client (absent from this repo): billing is not rebuilt, every order is answered unpaid.
package miui.payment;

import android.app.Activity;
import android.os.Bundle;

public class PaymentManager {
    /** The fail type of an order that was not paid. */
    private static final int NOT_PAID = 1;

    public interface PaymentListener {
        void onSuccess(String paymentId, Bundle result);

        void onFailed(String paymentId, int failType, String message, Bundle result);
    }

    private PaymentManager() {
    }

    public static PaymentManager get(Activity activity) {
        return new PaymentManager();
    }

    public void payForOrder(Activity activity, String paymentId, String order, Bundle extra,
                            PaymentListener listener) {
        listener.onFailed(paymentId, NOT_PAID, "not paid: no payment service", null);
    }
}
