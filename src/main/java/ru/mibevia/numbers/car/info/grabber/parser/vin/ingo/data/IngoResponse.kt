/*
 * Mirrors a nested response: mark, brand and model each wrap a name, documents and identifiers
 * list typed numbers, and engine gives horsepower and volume.
 */
package ru.mibevia.numbers.car.info.grabber.parser.vin.ingo.data

import androidx.annotation.Keep

@Keep
internal class IngoResponse(
    val mark: Mark?,
    val brand: Brand?,
    val model: Model?,
    val documents: List<Document>?,
    val identifiers: List<Identifiers>?,
    val year: Int?,
    val engine: Engine?
) {

    @Keep
    class Mark(val name: String?)

    @Keep
    class Brand(val name: String?)

    @Keep
    class Model(val name: String?)

    @Keep
    class Document(
        val type: Type?,
        val number: String?
    ) {
        @Keep
        class Type(val name: String?)
    }

    @Keep
    class Identifiers(
        val type: Type?,
        val number: String?
    ) {
        @Keep
        class Type(val name: String?)
    }

    @Keep
    class Engine(
        val powerHp: Int?,
        val volume: String?
    )

}
