package ru.mibevia.numbers.car.info.grabber.service

import android.content.Intent
import android.net.Uri

import base.BaseService

import carinfo.CarInfo

import com.google.gson.Gson

import ru.mibevia.numbers.car.info.grabber.parser.autostory.api.AutoStoryResponse
import ru.mibevia.numbers.car.info.grabber.parser.autostory.api.GetCarInfoMethod
import ru.mibevia.numbers.car.info.grabber.parser.vin.banki.data.BankiResponse
import ru.mibevia.numbers.car.info.grabber.parser.vin.finuslugi.data.FinuslugiResponse
import ru.mibevia.numbers.car.info.grabber.parser.vin.ingo.data.IngoResponse
import ru.mibevia.numbers.car.info.grabber.parser.vin.ntws.NtwsResponse
import ru.mibevia.numbers.car.info.grabber.parser.vin.sravni.data.SravniResponse

import unnamed.AppComponentHolder
import unnamed.AppController
import unnamed.FileCache1
import unnamed.FileCache2

/**
 * CarInfo is passed both as the type argument and as the runtime class token.
 *
 * A request names the plate, the site a VIN look-up was made on and the file holding that site's
 * answer (the fetching itself is not in the tree). The answer gives the VIN, and the STS where the
 * site has one; the plate-VIN binding goes to the backend, and the car info it answers is saved
 * under the plate.
 */
class CarInfoGrabberService : BaseService<CarInfo>(CarInfo::class) {

    override fun key(intent: Intent): String = intent.getStringExtra(EXTRA_CARPLATE)!!

    override fun grab(intent: Intent): CarInfo? {
        val carplate = intent.getStringExtra(EXTRA_CARPLATE)!!
        val source = intent.getStringExtra(EXTRA_SOURCE)!!
        val answerUri = intent.getParcelableExtra<Uri>(EXTRA_ANSWER)!!
        val answer = contentResolver.openInputStream(answerUri)!!.reader().use { it.readText() }
        val component = AppComponentHolder.get()
        val gson = component.gson
        // A site answer without a VIN leaves nothing to bind.
        val (vin, sts) = vinOf(gson, source, answer) ?: return null
        val result = AppController.execute(component.apiClient, GetCarInfoMethod(carplate, vin, sts, source))
        val response = FileCache2(FileCache1(gson, 22, AutoStoryResponse::class.java), null)
            .execute(result) as AutoStoryResponse
        val info = response.data?.carInfo ?: return null
        return CarInfo(carplate, vin, source, info)
    }

    /** The VIN and STS a site's answer holds, by the site's answer format. */
    private fun vinOf(gson: Gson, source: String, answer: String): Pair<String, String?>? {
        val (vin, sts) = when (source) {
            SOURCE_BANKI -> gson.fromJson(answer, BankiResponse::class.java).let { it.vin to it.sts }
            SOURCE_FINUSLUGI -> gson.fromJson(answer, FinuslugiResponse::class.java).vehicle?.vin to null
            SOURCE_INGO -> gson.fromJson(answer, IngoResponse::class.java).identifiers
                ?.firstOrNull { it.type?.name.equals("VIN", ignoreCase = true) }?.number to null
            SOURCE_NTWS -> gson.fromJson(answer, NtwsResponse::class.java).data?.vehicle?.vin to null
            SOURCE_SRAVNI -> gson.fromJson(answer, SravniResponse::class.java).vin to null
            else -> null to null
        }
        return if (vin.isNullOrEmpty()) null else vin to sts
    }

    companion object {
        const val EXTRA_CARPLATE = "carplate"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_ANSWER = "answer"

        const val SOURCE_BANKI = "banki"
        const val SOURCE_FINUSLUGI = "finuslugi"
        const val SOURCE_INGO = "ingo"
        const val SOURCE_NTWS = "ntws"
        const val SOURCE_SRAVNI = "sravni"
    }
}
