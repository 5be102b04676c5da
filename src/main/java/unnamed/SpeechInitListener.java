package unnamed;

/** LandingActivity's name for the start listener of SpeechManager's engine. */
public class SpeechInitListener extends TtsInitListener {
    public SpeechInitListener(SpeechManager manager, TtsReadyCallback callback) {
        super(manager, callback);
    }
}
