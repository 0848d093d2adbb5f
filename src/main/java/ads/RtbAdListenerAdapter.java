/*
 * Passes RTBView results to the adapter: a received ad calls markReceived and a failure calls
 * markStockOver.
 */
package ads;

class RtbAdListenerAdapter implements AdstirAdListener
{

	final RtbAdAdapter adapter;

	RtbAdListenerAdapter(RtbAdAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onAdReceived()
	{
		this.adapter.markReceived();
	}

	@Override
	public void onAdFailed()
	{
		this.adapter.markStockOver();
	}

}
