package app.download;

/** The type of a listener the adapter's setter takes and does not keep; it has no members. */
public interface DownloadMarker {
}
