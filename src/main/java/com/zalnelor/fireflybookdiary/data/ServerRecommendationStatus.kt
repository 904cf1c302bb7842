package com.zalnelor.fireflybookdiary.data

/** Where the dashboard's server recommendations stand (ServerRecommendationLoader sets it). */
enum class ServerRecommendationStatus { IDLE, LOADING, READY, CACHED, EMPTY, UNAVAILABLE }
