package ads;

final class ConnectionHolder {
	final StateSource adData;
	final ExpandMode expandMode;

	ConnectionHolder(final StateSource stateSource, final ExpandMode expandMode) {
		this.adData = stateSource;
		this.expandMode = expandMode;
	}
}
