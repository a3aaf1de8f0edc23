package icon;

/** The icon sheet's tap on a launcher icon; see listener.IconClickListener (kind 6). */
public class IconClickListener extends listener.IconClickListener {
    public IconClickListener(int position, int kind, Object holder) {
        super(position, kind, holder);
    }
}
