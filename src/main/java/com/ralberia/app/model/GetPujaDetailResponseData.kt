/*
 * Pairs one UserPujaDetail with a list of BelovedPujaDetail; both nullable.
 */
package com.ralberia.app.model

import java.util.ArrayList

class GetPujaDetailResponseData {

    var user_puja_details: UserPujaDetail? = null

    var beloved_puja_details: ArrayList<BelovedPujaDetail>? = null
}
