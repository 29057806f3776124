package dialog.callbacks;

/**
 * What AlbumDialog holds for its delete action: the album's TranslateResultCallback, which carries
 * the path, fragment, dialog and parent folder.
 */
public interface TranslateResultListener {
}
