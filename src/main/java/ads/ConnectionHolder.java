package ads;

final class ConnectionHolder {
	final StateSource stateSource;
	final ExpandMode expandMode;

	ConnectionHolder(final StateSource stateSource, final ExpandMode expandMode) {
		this.stateSource = stateSource;
		this.expandMode = expandMode;
	}
}
