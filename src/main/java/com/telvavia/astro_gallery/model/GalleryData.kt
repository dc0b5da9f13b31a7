/*
 * Holds one media item in the gallery: its album, URI, selection and enabled flags, crop state and
 * capture source. It implements Parcelable, so it can be passed in an Intent or Bundle. equals and
 * hashCode both cover all sixteen constructor properties, private ones included. writeToParcel and
 * CREATOR.createFromParcel must read and write those properties in exactly the same order, or
 * values end up in the wrong fields. Most properties are var, so changing one after the item is
 * stored in a hash-based collection changes its hash code and makes the item hard to find there.
 */
package com.telvavia.astro_gallery.model

import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

class GalleryData(
    var id: Int = 0,
    var albumName: String = "",
    var photoUri: String = "",
    var albumId: Int = 0,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true,
    var mediaType: Int = 1,
    val duration: Int = 0,
    var dateAdded: String = "",
    private val thumbnail: String = "",
    var isItemCroped: Boolean = false,
    private val originalUri: String = "",
    var cropedUri: String = "",
    private val selectedThumbnailPosition: Int = 0,
    val mediaSize: String = MediaStore.MediaColumns.SIZE,
    val isCaptureFromCamera: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Compares every property, including the UI state isSelected and isEnabled, so the same photo
     * selected and unselected counts as two unequal items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryData) return false

        if (id != other.id) return false
        if (albumName != other.albumName) return false
        if (photoUri != other.photoUri) return false
        if (albumId != other.albumId) return false
        if (isSelected != other.isSelected) return false
        if (isEnabled != other.isEnabled) return false
        if (mediaType != other.mediaType) return false
        if (duration != other.duration) return false
        if (dateAdded != other.dateAdded) return false
        if (thumbnail != other.thumbnail) return false
        if(isItemCroped!=other.isItemCroped) return false
        if(originalUri!=other.originalUri) return false
        if(cropedUri!=other.cropedUri) return false
        if(selectedThumbnailPosition!=other.selectedThumbnailPosition) return false
        if(mediaSize!=other.mediaSize) return false
        if(isCaptureFromCamera!=other.isCaptureFromCamera) return false

        return true
    }

    /**
     * Starts from id and folds in each property as result = 31 * result + hash, with booleans
     * counted as 1 or 0; Int overflow wraps silently, which is harmless for hashing. It uses the
     * same properties as equals, so equal items always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + albumName.hashCode()
        result = 31 * result + photoUri.hashCode()
        result = 31 * result + albumId
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + mediaType
        result = 31 * result + duration
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result= 31 * result + (if (isItemCroped) 1 else 0)
        result= 31 * result + originalUri.hashCode()
        result= 31 * result + cropedUri.hashCode()
        result= 31 * result + selectedThumbnailPosition.hashCode()
        result= 31 * result + mediaSize.hashCode()
        result= 31 * result + (if (isCaptureFromCamera) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GalleryData(id=$id, albumName=$albumName, photoUri=$photoUri, albumId=$albumId, isSelected=$isSelected, isEnabled=$isEnabled, mediaType=$mediaType, duration=$duration, dateAdded=$dateAdded, thumbnail=$thumbnail, isItemCroped=$isItemCroped, originalUri=$originalUri, cropedUri=$cropedUri, selectedThumbnailPosition=$selectedThumbnailPosition, mediaSize=$mediaSize, isCaptureFromCamera=$isCaptureFromCamera)"
    }

    /**
     * flags is ignored. Booleans are written as 1 or 0 because Parcel has no boolean write here;
     * createFromParcel turns them back with readInt() != 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(albumName)
        out.writeString(photoUri)
        out.writeInt(albumId)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeInt(mediaType)
        out.writeInt(duration)
        out.writeString(dateAdded)
        out.writeString(thumbnail)
        out.writeInt(if (isItemCroped) 1 else 0)
        out.writeString(originalUri)
        out.writeString(cropedUri)
        out.writeInt(selectedThumbnailPosition)
        out.writeString(mediaSize)
        out.writeInt(if (isCaptureFromCamera) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryData> = object :
            Parcelable.Creator<GalleryData> {
            // Arguments are passed by position, so their order must match the constructor and
            // writeToParcel. The !! on readString throws if a string slot was null, which
            // writeToParcel cannot produce because every String property is non-null.
            override fun createFromParcel(parcel: Parcel): GalleryData {
                return GalleryData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            // Used by Parcel to build typed arrays; the slots stay null until filled.
            override fun newArray(size: Int): Array<GalleryData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
