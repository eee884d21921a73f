package com.zendenia.bobj40ds.api;

//Opaque context returned by IDsApi.getContext and passed to the task calls
public interface IBoxiContext {}
