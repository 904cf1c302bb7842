/*
 * Joins ModelCapability and ModelBehavior in one generic type, plus empty Marker.
 */
package app.model

import app.behavior.ModelBehavior
import app.capability.ModelCapability

interface ModelSource<Model> : ModelCapability, ModelBehavior {

    interface Marker
}
