/*
 * Each width's number is the index of its URL in selectImageUrl's list.
 */
package app.extensions

enum class ImageWidth(val width: Int) {
    URL152(0),
    URL304(1),
    URL350(2),
    URL456(3),
    URL700(4),
}
