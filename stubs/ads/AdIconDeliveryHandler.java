// Stand-in for the i-mobile SDK's delivery callback: what AdIconDeliverer implements.
package ads;

import java.util.List;

interface AdIconDeliveryHandler {
    DeliverResult deliver(List ads);
}
