package weltarix.photoblender.Sticker;

/** Takes the current sticker out of edit mode. */
public interface OnTouch {
    /**
     * Takes no sticker argument, so the implementer must track which sticker is in edit mode.
     */
    void removeBorder();
}
