package weltarix.photoblender;

/** One entry of the effect grid: the drawable that its thumbnail shows. */
public class FilterModel {
    /**
     * A drawable resource id, given to setImageResource.
     */
    public final int drawable;

    public FilterModel(int drawable) {
        this.drawable = drawable;
    }
}
