package weltarix.photoblender;

/** The type of EditImage's fremeSelect field; nothing sets or calls it. */
public interface FremeSelect {
}
