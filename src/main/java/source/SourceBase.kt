/*
 * Narrows the inherited holder to EntityHolder, giving null when it is another type.
 */
package source

import entity.Entity
import holder.EntityHolder

abstract class SourceBase: GenericSource<Entity>() {

    override fun holder(): EntityHolder? {
        return super.holder() as? EntityHolder
    }
}
