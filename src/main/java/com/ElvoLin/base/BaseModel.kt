/*
 * Marker interface with no members for model types.
 */
package com.ElvoLin.base

interface BaseModel
