package com.telrofen.welcome_sdk.data.omni.api;

import j.d.l_2;

import p.f0;
import p.h0;

import s.a0.f_2;
import s.a0.i_2;
import s.a0.p_2;
import s.a0.t_2;

public interface ConferenceQueueApi {
    /**
     * The add and index calls both send queueName under the same key. Only the add call carries a
     * request body.
     */
    @p_2("omni/queue/conference/add")
    l_2<h0> addToConferenceQueue(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("queueName") String queueName, @s.a0.a f0 requestBody);
    @f_2("omni/queue/conference/index")
    l_2<h0> getConferenceQueueIndex(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("queueName") String queueName);
    @f_2("omni/get/interviewer-info")
    l_2<h0> getInterviewerInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);
}
