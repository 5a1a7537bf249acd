/*
 * Pairs an SS2 clip identifier with its own trend projector; ss2Identifier aliases clipIdentifier.
 */
package seat.temperature

data class SS2ClipTrendProjector(
    val clipIdentifier: app.action.ClipIdentifier,
    val trendProjector: TemperatureTrendProjector,
) {

  val ss2Identifier: app.action.ClipIdentifier
    get() = clipIdentifier
}
