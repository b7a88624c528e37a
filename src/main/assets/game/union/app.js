// Host app of the game runtime, run by the host's JS thread: the SDK is ready once this runs.
callHostInitStatus(1);
