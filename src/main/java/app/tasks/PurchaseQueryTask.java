package app.tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Y9;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseQueryTask implements PurchasesResponseListener {
    public final Function1 callback;
    public final Y9 owner;
    public final int mode;

    public PurchaseQueryTask(int mode, Y9 owner, Function1 callback) {
        this.mode = mode;

        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.mode) {
            case 0:
                Y9.a(owner, callback, billingResult, list);
                break;
            default:
                Y9.b(owner, callback, billingResult, list);
        }
    }
}
