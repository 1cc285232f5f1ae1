/*
 * Holds one ApiResources instance and exposes it through a read-only property.
 */
package app.account

import app.data.api.ApiResources

class ApiResourcesHolder(val apiResources: ApiResources)
