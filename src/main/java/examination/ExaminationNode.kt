package examination

/** A node an examination may pick; of two nodes, the one of higher priority is kept. */
interface ExaminationNode {
    fun priority(): Int
}
