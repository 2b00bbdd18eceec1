/*
 * Single-method callback interface; implementers react in onAdMetadataChanged, which takes and
 * returns nothing.
 */
package unnamed;

public interface AdMetadataListener
{
    void onAdMetadataChanged();
}
