package ads;

class RtbAdListenerAdapter implements AdListener3
{

	final RtbAdAdapter adapter;

	RtbAdListenerAdapter(RtbAdAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onReceived()
	{
		this.adapter.notifyReceived();
	}

	@Override
	public void onFailed()
	{
		this.adapter.notifyFailed();
	}

}
