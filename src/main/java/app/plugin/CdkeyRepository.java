/*
 * Holds a list of CdkeyInfo records that can be read and cleared, and reports changes to a single
 * ChangeListener.
 */
package app.plugin;

import com.obmebex.ws.payment.data.v2_0.CdkeyInfo;

import java.util.List;

public interface CdkeyRepository extends app.event.Listenable {

    void clear();

    @Override
    void setListener(app.event.ChangeListener listener);

    List<CdkeyInfo> getCdkeys();
}
