package com.philips.respironics.account.deleteaccount;

import com.philips.respironics.authorization.IAuthHeader;

import fu.y_2;

import hu.a_2;
import hu.o_2;
import hu.x_2;

import app.coroutine.context.d_2;

public interface DeleteAccountApi {


    /**
     * format=json is part of the path. The auth header object is passed on each call, not fixed on
     * the client.
     */
    @o_2("V004/User/DeleteAccount?format=json")
    Object deleteAccount (
            @x_2 IAuthHeader headers,
            @a_2 DeleteAccountRequestBody body,
            d_2<? super y_2<DeleteAccountResponse>> continuation);

}
