package app.text

import image.model.ImageResource

/**
 * Every field of the resource gets the same string, so one text serves all states.
 */
fun String.fromText() = ImageResource(
    play = this,
    errorText = this,
    pause = this,
    replay = this,
    testText = this
)
