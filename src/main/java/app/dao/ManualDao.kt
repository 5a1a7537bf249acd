/*
 * Interface for Manual records: list, insert one or many, fetch by integer id, update and delete.
 */
package app.dao

import com.pelrano.sensorsafe.data.model.db.Manual

interface ManualDao {

    fun getManuals(): List<Manual>

    fun insertManuals(manuals: List<Manual>)

    fun insertManual(manual: Manual)

    fun deleteManual(manual: Manual)

    fun getManual(id: Int): Manual

    fun updateManual(manual: Manual)
}
