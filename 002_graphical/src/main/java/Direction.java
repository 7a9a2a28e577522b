/**
 * Enumerates two orientations, horiz and vertic, and no other members.
 */
enum Direction {
    horiz, vertic
}
