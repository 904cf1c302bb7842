package app.firefly.ui

// Вариант 0 отбирает записи с ключом, отличным от сохранённого значения;
// иначе для любого индекса возвращается сохранённое значение.
class ValueLambda(
    val value: Any?,
    val itemId: Int,
) : kh.l_2 {
    override fun invoke(p1: Any?): Any? {
        return when (itemId) {
            0 -> {
                val entry = p1 as Map.Entry<*, *>
                entry.key != value
            }

            else -> {
                // The Int cast only checks the argument type; its value is ignored.
                p1 as Int
                value
            }
        }
    }
}
