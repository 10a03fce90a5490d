package listener;

/** The type of the adapters' love-button listener; nothing sets one. */
public interface OnLoveClickListener {
}
