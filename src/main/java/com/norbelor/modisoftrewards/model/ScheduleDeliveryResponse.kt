/*
 * Declares a distinct type that adds no members to GenericResponse.
 */
package com.norbelor.modisoftrewards.model

class ScheduleDeliveryResponse: GenericResponse()
