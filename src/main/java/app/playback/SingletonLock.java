package app.playback;

/** The class whose lock guards the creation of the playback singletons. */
public final class SingletonLock {
}
