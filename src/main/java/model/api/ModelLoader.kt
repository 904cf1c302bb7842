/*
 * Empty interface, contravariant in its model type, which is bounded by BaseModel.
 */
package model.api

interface ModelLoader<in Model : entity.BaseModel>
