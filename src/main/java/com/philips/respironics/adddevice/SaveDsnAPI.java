package com.philips.respironics.adddevice;

import com.philips.respironics.authorization.IAuthHeader;

import fu.y_2;

import hu.a_2;
import hu.o_2;
import hu.x_2;

import app.coroutine.context.d_2;

public interface SaveDsnAPI {

    /**
     * This uses the V003 path, while the account calls use V004. The header object is passed on
     * each call.
     */
    @o_2("V003/Device/Equipment?format=json")
    Object saveDsn(
            @x_2 IAuthHeader header,
            @a_2 SaveDsnRequest saveDsnRequest,
            d_2<? super y_2<SaveDsnResponse>> continuation);
}
